// Stand-in for the ads SDK's InitializationStatus: there are no mediation adapters here, so it
// holds nothing.
package i6;

public final class a_2 {
}
