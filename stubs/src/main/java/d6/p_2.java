// Stand-in for the ads SDK's ResponseInfo: a blank ad's response carries nothing here.
package d6;

public final class p_2 {
}
