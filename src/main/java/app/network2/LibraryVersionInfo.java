/*
 * Builds a user agent string once, from a set of library versions, and appends the versions held
 * in a shared heartbeat set when asked. Each entry renders as name/version, with single spaces
 * between entries.
 */
package app.network2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
    public final String userAgentString;

    public final MultiTypeHolder heartbeatStore;

    public LibraryVersionInfo(Set set, MultiTypeHolder multiTypeHolder) {
        this.userAgentString = joinVersions(set);
        this.heartbeatStore = multiTypeHolder;
    }

    /**
     * Example: entries a/1 then b/2 give "a/1 b/2". The space is added only when another element
     * follows, so there is no trailing space, and an empty set gives an empty string. Order is
     * whatever the set's iterator yields.
     */
    public static String joinVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getHeartbeatString() {
        MultiTypeHolder multiTypeHolder = this.heartbeatStore;
        Set set;
        // The delegate is cast to HashSet and locked only while the unmodifiable view is taken;
        // that view is read later, outside the lock.
        synchronized ((HashSet) multiTypeHolder.delegate) {
            set = Collections.unmodifiableSet((HashSet) multiTypeHolder.delegate);
        }
        // With no heartbeat entries the cached user agent string is returned unchanged; otherwise
        // one space joins it to the heartbeat list.
        if (set.isEmpty()) {
            return this.userAgentString;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.userAgentString);
        sb.append(' ');
        MultiTypeHolder multiTypeHolder2 = this.heartbeatStore;
        Set set2;
        synchronized ((HashSet) multiTypeHolder2.delegate) {
            set2 = Collections.unmodifiableSet((HashSet) multiTypeHolder2.delegate);
        }
        sb.append(joinVersions(set2));
        return sb.toString();
    }
}
