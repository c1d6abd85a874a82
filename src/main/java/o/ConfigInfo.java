/*
 * Abstract value type for a configuration item with id, title, description, Config and status. It
 * is built through the abstract Builder, whose setters return the builder so calls can be chained
 * before build.
 */
package o;

import java.lang.String;

public abstract class ConfigInfo
{
    public abstract static class Builder
    {

        public abstract ConfigInfo build();
        public abstract Builder setConfig(final Config config);
        public abstract Builder setDescription(final String description);
        public abstract Builder setId(final String id);
        public abstract Builder setStatus(final ConfigStatus status);
        public abstract Builder setTitle(final String title);
    }

    /**
     * The status is either OK or BAD_CONFIG.
     */
    public enum ConfigStatus
    {
        OK,
        BAD_CONFIG;

        /**
         * Holds both constants in declaration order, the same order that values() returns.
         */
        private static final ConfigStatus[] ALL;

        static {
            ALL = new ConfigStatus[]{ ConfigStatus.OK,ConfigStatus.BAD_CONFIG};
        }
    }



    public abstract Config getConfig();

    public abstract String getId();

    public abstract String getDescription();

    public abstract ConfigStatus getStatus();

    public abstract String getTitle();
}
