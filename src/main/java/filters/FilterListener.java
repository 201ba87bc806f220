package filters;

/** Told when the adjust ruler moves, with its position from -50 to 50. */
public interface FilterListener {
    void onFilterIntensityChanged(int progress);
}
