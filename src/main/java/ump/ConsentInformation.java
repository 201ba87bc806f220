package ump;

/** The user's consent state for this app. */
public interface ConsentInformation {
}
