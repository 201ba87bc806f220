package app.callbacks;

/** Told which row of a strip was picked. */
public interface FunctionCallback {
    void onItemSelected(int position);
}
