/*
 * Defines three message types. RemoteActionCompatParcelizer has two strings, IconCompatParcelizer
 * has a text, two flags and a count, and ScanBatch holds four lists of these and other message
 * types plus scalar fields. Each type keeps one DEFAULT_INSTANCE registered with
 * GeneratedMessageLite in a static block, answers requests through _access$001_3 and creates its
 * PARSER on first request. Builders read and change the message held in access$001. Each mutating
 * Builder method first runs onSaveInstanceState() when write_4 is set.
 */
package o;

import java.util.Collections;
import java.util.List;

public final class setCardPresent {

    /**
     * Message with two string fields, code_ and description_, each starting empty; write() returns
     * code_ and getDescription() returns description_.
     */
    public static final class RemoteActionCompatParcelizer extends
            GeneratedMessageLite<RemoteActionCompatParcelizer, RemoteActionCompatParcelizer.Builder> {

        private RemoteActionCompatParcelizer() {
        }

        private int bitField0;
        
        private java.lang.String code_ = "";

        private java.lang.String description_ = "";

        public java.lang.String write() {
            return code_;
        }

        public java.lang.String getDescription() {
            return description_;
        }

        /**
         * The request code goes through MethodToInvokeSwitch.read[method - 1], so method must be
         * at least 1 and within that array. Case 1 makes a blank instance, 2 a Builder, 4 returns
         * DEFAULT_INSTANCE, 5 the shared parser, 6 the byte 1 and 7 null; any other mapped value
         * throws UnsupportedOperationException.
         */
        @Override
        protected final Object _access$001_3(
                int method,
                Object arg0, Object arg1) {
            // Dispatches the runtime's requests for this message type
            switch (MethodToInvokeSwitch.read[method - 1]) {
                case 1: {
                    return new RemoteActionCompatParcelizer();
                }
                case 2: {
                    return new Builder();
                }
                case 3: {
                    Object[] objects = new Object[] {
                            "", "", "",
                    };
                    java.lang.String info = "";
                    // Hands DEFAULT_INSTANCE, the info string and the objects array to
                    // RemoteActionCompatParcelizer(...) and returns its result unchanged.
                    return RemoteActionCompatParcelizer(DEFAULT_INSTANCE, info, objects);
                }
                case 4: {
                    return DEFAULT_INSTANCE;
                }
                case 5: {
                    // The volatile PARSER is read once into a local, and only when that is null is
                    // it read again under the class lock. Racing threads therefore create one
                    // parser, and later calls take no lock.
                    isInstalled<RemoteActionCompatParcelizer> parser = PARSER;
                    if (parser == null) {
                        synchronized (RemoteActionCompatParcelizer.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new GeneratedMessageLite.write<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case 6: {
                    return (byte) 1;
                }
                case 7: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final RemoteActionCompatParcelizer DEFAULT_INSTANCE;
        static {
            // Built and registered before any dispatch or Builder can run, since both read
            // DEFAULT_INSTANCE after class initialisation.
            RemoteActionCompatParcelizer defaultInstance = new RemoteActionCompatParcelizer();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.RemoteActionCompatParcelizer(
                    RemoteActionCompatParcelizer.class, defaultInstance);
        }

        private static volatile isInstalled<RemoteActionCompatParcelizer> PARSER;

        public static final class Builder extends
                GeneratedMessageLite.read<RemoteActionCompatParcelizer, Builder> {
            
            private Builder() {
                // Every Builder starts from the shared default instance passed to its superclass.
                super(DEFAULT_INSTANCE);
            }

        }

    }

    /**
     * Message with text_, two flags and count_; text_ is changed only through the private setter
     * reached from Builder.setText.
     */
    public static final class IconCompatParcelizer
            extends GeneratedMessageLite<IconCompatParcelizer, IconCompatParcelizer.Builder> {

        private IconCompatParcelizer() {
        }

        private int bitField0;

        private java.lang.String text_ = "";

        private boolean isChecked_;

        private boolean isFlagged_;

        private int count_;

        public java.lang.String RemoteActionCompatParcelizer() {
            return text_;
        }

        private void RemoteActionCompatParcelizer(
                java.lang.String value) {
            // getClass() throws NullPointerException for a null value before any field changes; on
            // success, bit 0x1 of bitField0 is raised along with text_.
            value.getClass();
            bitField0 |= 0x00000001;
            text_ = value;
        }

        public boolean write() {
            return isChecked_;
        }

        public boolean isFlagged() {
            return isFlagged_;
        }

        public boolean read() {
            // Tests bit 0x8 of bitField0, not the 0x1 bit that setting text_ raises.
            return ((bitField0 & 0x00000008) != 0);
        }

        public int ensureViewModelStore() {
            return count_;
        }

        @Override
        protected final Object _access$001_3(
                int method,
                Object arg0, Object arg1) {
            // Dispatches the runtime's requests for this message type
            switch (MethodToInvokeSwitch.read[method - 1]) {
                case 1: {
                    return new IconCompatParcelizer();
                }
                case 2: {
                    return new Builder();
                }
                case 3: {
                    Object[] objects = new Object[] {
                            "", "", "", "", "",
                    };
                    java.lang.String info = "";
                    return RemoteActionCompatParcelizer(DEFAULT_INSTANCE, info, objects);
                }
                case 4: {
                    return DEFAULT_INSTANCE;
                }
                case 5: {
                    // Same double-checked creation as the other types, locked on
                    // IconCompatParcelizer.class.
                    isInstalled<IconCompatParcelizer> parser = PARSER;
                    if (parser == null) {
                        synchronized (IconCompatParcelizer.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new GeneratedMessageLite.write<>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case 6: {
                    return (byte) 1;
                }
                case 7: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final IconCompatParcelizer DEFAULT_INSTANCE;
        static {
            IconCompatParcelizer defaultInstance = new IconCompatParcelizer();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.RemoteActionCompatParcelizer(
                    IconCompatParcelizer.class, defaultInstance);
        }

        private static volatile isInstalled<IconCompatParcelizer> PARSER;

        public static final class Builder extends
                GeneratedMessageLite.read<IconCompatParcelizer, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Getters read the message in access$001, under other names:
             * RemoteActionCompatParcelizer() returns isChecked_, write() returns isFlagged_ and
             * IconCompatParcelizer() returns the 0x8 bit.
             */
            public java.lang.String read() {
                return ((IconCompatParcelizer) access$001).RemoteActionCompatParcelizer();
            }

            public Builder setText(
                    java.lang.String value) {
                // When write_4 is set, onSaveInstanceState() runs and the flag is cleared before
                // the message changes, so this happens once until write_4 is set again.
                if (write_4) {
                    onSaveInstanceState();
                    write_4 = false;
                }
                ((IconCompatParcelizer) access$001).RemoteActionCompatParcelizer(value);
                return this;
            }

            public boolean RemoteActionCompatParcelizer() {
                return ((IconCompatParcelizer) access$001).write();
            }

            public boolean write() {
                return ((IconCompatParcelizer) access$001).isFlagged();
            }

            public boolean IconCompatParcelizer() {
                return ((IconCompatParcelizer) access$001).read();
            }

            public int getCount() {
                return ((IconCompatParcelizer) access$001).ensureViewModelStore();
            }

        }

    }

    public static final class ScanBatch extends
            GeneratedMessageLite<ScanBatch, ScanBatch.Builder> {

        /**
         * Each list field starts as the result of onSupportActionModeFinished().
         */
        private ScanBatch() {
            items = onSupportActionModeFinished();
            entries = onSupportActionModeFinished();
            details = onSupportActionModeFinished();
            invoices = onSupportActionModeFinished();
        }

        private ProtobufArrayList<RemoteActionCompatParcelizer> items;

        private ProtobufArrayList<IconCompatParcelizer> entries;

        private ProtobufArrayList<ScanBatchDetailsHolder.IconCompatParcelizer> details;

        private int bitField0;

        private int number;

        private boolean isActive;

        private java.lang.String label = "";

        private long timestamp;

        private java.lang.String summary = "";

        private ProtobufArrayList<o.PairInfo> invoices;

        public boolean write() {
            // write() tests bit 0x1 and initViewTreeOwners() tests bit 0x2 of bitField0.
            return ((bitField0 & 0x00000001) != 0);
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean initViewTreeOwners() {
            return ((bitField0 & 0x00000002) != 0);
        }

        public java.lang.String addOnContextAvailableListener() {
            return label;
        }

        public List<RemoteActionCompatParcelizer> getItems() {
            // Returns the items list object itself, whereas Builder.read() wraps details in an
            // unmodifiable view.
            return items;
        }

        public int addContentView() {
            return entries.size();
        }

        public IconCompatParcelizer read(int index) {
            return entries.get(index);
        }

        private void write(
                int index, IconCompatParcelizer value) {
            // Replaces, never appends, the entry at index; getClass() rejects a null value before
            // the list is touched.
            value.getClass();
            ProtobufArrayList<IconCompatParcelizer> tmp = entries;
            // Copy the list first if it cannot be modified
            if (!tmp.read()) {
                // The list returned by _access$001_2 becomes the field, so this and later writes
                // go to it.
                entries = GeneratedMessageLite._access$001_2(tmp);
            }
            entries.set(index, value);
        }

        public List<ScanBatchDetailsHolder.IconCompatParcelizer> ensureViewModelStore() {
            return details;
        }
        private void getOnBackPressedDispatcher() {
            // Replaces details with a new list from onSupportActionModeFinished(), the same source
            // the constructor uses.
            details = onSupportActionModeFinished();
        }

        public boolean getLastCustomNonConfigurationInstance() {
            return isActive;
        }

        public static Builder IconCompatParcelizer() {
            // The builder comes from DEFAULT_INSTANCE.onStart() and is cast to this type's
            // Builder.
            return (Builder) DEFAULT_INSTANCE.onStart();
        }

        @Override
        protected final Object _access$001_3(
                int method,
                Object arg0, Object arg1) {
            // Dispatches the runtime's requests for this message type
            switch (MethodToInvokeSwitch.read[method - 1]) {
                case 1: {
                    return new ScanBatch();
                }
                case 2: {
                    return new Builder();
                }
                case 3: {
                    // The four class entries are the element types of items, entries, details and
                    // invoices, in that order.
                    Object[] objects = new Object[] {
                            "", "", "", "", "",
                            RemoteActionCompatParcelizer.class, "",
                            IconCompatParcelizer.class, "",
                            ScanBatchDetailsHolder.IconCompatParcelizer.class, "", "", "",
                            o.PairInfo.class,
                    };
                    java.lang.String info = "";
                    return RemoteActionCompatParcelizer(DEFAULT_INSTANCE,
                            info, objects);
                }
                case 4: {
                    return DEFAULT_INSTANCE;
                }
                case 5: {
                    isInstalled<ScanBatch> parser = PARSER;
                    if (parser == null) {
                        synchronized (ScanBatch.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser = new GeneratedMessageLite.write<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case 6: {
                    return (byte) 1;
                }
                case 7: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final ScanBatch DEFAULT_INSTANCE;
        static {
            ScanBatch defaultInstance = new ScanBatch();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.RemoteActionCompatParcelizer(
                    ScanBatch.class, defaultInstance);
        }

        public static ScanBatch RemoteActionCompatParcelizer() {
            // Returns the shared default instance, never a new one.
            return DEFAULT_INSTANCE;
        }

        private static volatile isInstalled<ScanBatch> PARSER;

        public static final class Builder extends
                GeneratedMessageLite.read<ScanBatch, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public int getEntriesCount() {
                return ((ScanBatch) access$001).addContentView();
            }

            public IconCompatParcelizer read(int index) {
                return ((ScanBatch) access$001).read(index);
            }

            /**
             * After the write_4 step, stores
             * builderForValue.onRetainCustomNonConfigurationInstance() at index through the
             * message's write(index, value).
             */
            public Builder write(
                    int index, IconCompatParcelizer.Builder builderForValue) {
                if (write_4) {
                    onSaveInstanceState();
                    write_4 = false;
                }
                ((ScanBatch) access$001).write(
                        index, builderForValue.onRetainCustomNonConfigurationInstance());
                return this;
            }

            public List<ScanBatchDetailsHolder.IconCompatParcelizer> read() {
                // Collections.unmodifiableList makes add, set or remove on the returned view throw
                // UnsupportedOperationException.
                return Collections.unmodifiableList(
                        ((ScanBatch) access$001).ensureViewModelStore());
            }

            /**
             * After the write_4 step, resets details on the message through
             * getOnBackPressedDispatcher and returns this for chaining.
             */
            public Builder write() {
                if (write_4) {
                    onSaveInstanceState();
                    write_4 = false;
                }
                ((ScanBatch) access$001).getOnBackPressedDispatcher();
                return this;
            }

        }

    }

}
