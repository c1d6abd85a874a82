package app;

/**
 * Nested types that NestedTypeMarker names as its type argument.
 */
final class OuterType {
    private OuterType() {
    }

    static final class InnerType {
        private InnerType() {
        }

        static final class NestedType {
            private NestedType() {
            }
        }
    }
}
