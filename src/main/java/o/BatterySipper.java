/*
 * Builds a user-agent string from LibraryVersion entries, each written as its IconCompatParcelizer
 * value, a slash and its RemoteActionCompatParcelizer value. The injected set is formatted once at
 * construction. The set from CustomerDisplayInfo is formatted again on every getUserAgent call and
 * appended after a space, but only when it is non-empty. RemoteActionCompatParcelizer describes a
 * component that publishes this interface and depends on the set of LibraryVersion. fromContainer
 * builds an instance from a container's set.
 */
package o;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class BatterySipper implements UserAgentPublisher {
	private final java.lang.String text;
	private final CustomerDisplayInfo info;

	BatterySipper(Set<LibraryVersion> acceptedFormats, CustomerDisplayInfo info) {
		text = format(acceptedFormats);
		this.info = info;
	}

	@Override
	public final java.lang.String getUserAgent() {
		if (info.IconCompatParcelizer().isEmpty()) {
			return text;
		} else {
			return new StringBuilder().append(text).append(' ').append(format(info.IconCompatParcelizer())).toString();
		}
	}

	/**
	 * For entries ("a","1") and ("b","2") in iteration order the result is "a/1 b/2"; an empty set
	 * yields an empty string.
	 */
	private static java.lang.String format(Set<LibraryVersion> acceptedFormats) {
		StringBuilder result = new StringBuilder();
		for (Iterator<LibraryVersion> iterator = acceptedFormats.iterator(); iterator.hasNext(); ) {
			LibraryVersion acceptedFormat = iterator.next();
			result.append(acceptedFormat.IconCompatParcelizer());
			result.append('/');
			result.append(acceptedFormat.RemoteActionCompatParcelizer());
			// Checking hasNext after appending puts spaces between entries only, with no trailing
			// space.
			if (iterator.hasNext()) {
				result.append(' ');
			}
		}
		return result.toString();
	}

	public static Component<UserAgentPublisher> RemoteActionCompatParcelizer() {
		// The builder takes exactly this class's shape: a set of LibraryVersion, with a factory that must
		// not be null.
		Component.Builder<UserAgentPublisher> builder = Component.builder(UserAgentPublisher.class)
				.add(Dependency.setOf(LibraryVersion.class));
		ComponentFactory<UserAgentPublisher> factory = UserAgentPublisherFactory.instance();
		Objects.requireNonNull(factory, "Null factory");
		builder.factory(factory);
		return builder.build();
	}

	static UserAgentPublisher fromContainer(ComponentContainer container) {
		return new BatterySipper(container.setOf(LibraryVersion.class), CustomerDisplayInfo.RemoteActionCompatParcelizer());
	}
}
