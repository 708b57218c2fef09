// Stand-in for the ads SDK's OnInitializationCompleteListener.
package i6;

public interface b_2 {
    void a(a_2 status);
}
