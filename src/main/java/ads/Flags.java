/*
 * Immutable pair of ad switches, personalized and test mode, set once.
 */
package ads;

public final class Flags {
    public final boolean personalized;
    public final boolean testMode;

    public Flags(boolean personalized, boolean testMode) {
        this.personalized = personalized;
        this.testMode = testMode;
    }
}
