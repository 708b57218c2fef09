// Stand-in for an unidentified library type reached only through ActionRunnable kind 2, which only
// casts to it; it has no members.
package listing;

public interface ListUpdateTarget {
}
