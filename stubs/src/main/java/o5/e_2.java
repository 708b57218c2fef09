// Stand-in for datatransport's Priority (not on the class path): the three priorities that
// PriorityMapping maps to and from ints.
package o5;

public enum e_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
