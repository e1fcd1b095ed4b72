package pangle;

/** The interstitial ad of a mediation adapter and the callback it reports the ad's events to. */
public class InterstitialAdapter {

    /** What the mediation side is told about the shown ad. */
    public interface AdCallback {
        void reportAdClicked();

        void onAdClosed();

        void onAdOpened();

        void reportAdImpression();
    }

    public AdCallback adCallback;
}
