// Stand-in for the ads SDK's client event that DispatchTask kind 7 posts; no caller reads a member.
package adsclient;

public final class ClientEvent {
}
