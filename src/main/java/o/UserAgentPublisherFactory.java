package o;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.UserAgentPublisher;

/** Makes o.BatterySipper, the user-agent publisher, from the library versions of its component container. */
final class UserAgentPublisherFactory implements ComponentFactory<UserAgentPublisher> {
    private static final UserAgentPublisherFactory INSTANCE = new UserAgentPublisherFactory();

    static UserAgentPublisherFactory instance() {
        return INSTANCE;
    }

    @Override
    public UserAgentPublisher create(ComponentContainer container) {
        return BatterySipper.fromContainer(container);
    }
}
