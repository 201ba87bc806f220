package widgets;

/** What BannerRateView.setListener takes; the first commit calls no member of it. */
public interface RateListener {
}
