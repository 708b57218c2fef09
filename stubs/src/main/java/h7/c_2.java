// Stand-in for play-services-base's ClientSettings (not on the class path): the settings type that
// Api.ClientBuilder passes to buildClient; nothing here reads it.
package h7;

public class c_2 {
}
