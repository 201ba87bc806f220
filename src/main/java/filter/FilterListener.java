package filter;

/** Told when the HSL tool's colour or one of its sliders changes. */
public interface FilterListener {
    void applyColorFilter();
}
