/*
 * Immutable value pairing a library name with a version string, compared and hashed on both
 * fields; LibraryVersionInfo renders sets of these as name/version text.
 */
package app.network2;

public final class LibraryVersion {

    public final String libraryName;

    public final String version;

    /**
     * Only version is null-checked here; a null libraryName is stored as given and would make
     * equals and hashCode throw when they dereference it.
     */
    public LibraryVersion(String str, String str2) {
        this.libraryName = str;
        if (str2 != null) {
            this.version = str2;
            return;
        }
        throw new NullPointerException("Null version");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes both field hashes with the multiplier 1000003, so two instances that are equal
        // under equals always produce the same hash.
        return (((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return kotlin.collections.unsigned.a_2.i(sb, this.version, "}");
    }
}
