// Stand-in for an unidentified library type that CameraTask's default kind only casts to (a dead
// branch): the type alone, nothing here is called.
package sb;

public final class m_2 {
    public static final class c_2 {
    }
}
