package v6

/** The components a component factory can ask for. */
interface o_2
