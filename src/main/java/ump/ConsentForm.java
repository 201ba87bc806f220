package ump;

/** A loaded consent form. */
public interface ConsentForm {
}
