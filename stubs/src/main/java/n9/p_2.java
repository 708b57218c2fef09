// Stand-in for material's text-field end-icon delegate (an internal): u() is the end icon's click
// action, which each delegate defines.
package n9;

public abstract class p_2 {
    public abstract void u();
}
