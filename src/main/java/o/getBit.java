package o;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.UserAgentPublisher;

/** Makes o.BatterySipper, the user-agent publisher, from the library versions of its component container. */
final class getBit implements ComponentFactory<UserAgentPublisher> {
    private static final getBit INSTANCE = new getBit();

    static getBit instance() {
        return INSTANCE;
    }

    @Override
    public UserAgentPublisher create(ComponentContainer container) {
        return BatterySipper.fromContainer(container);
    }
}
