package o;

/** A component that belongs to a host. */
abstract class HostedComponent {
    final ComponentHost host;

    HostedComponent(ComponentHost host) {
        this.host = host;
    }
}
