/*
 * Holds a mutable set of seen ids, checked by contains, and generates random UUID strings as new
 * ids.
 */
package ids;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class SeenIds {
    public Set<String> seen = new HashSet<>();

    public boolean contains(String id) {
        return seen.contains(id);
    }

    public String generateId() {
        return UUID.randomUUID().toString();
    }
}
