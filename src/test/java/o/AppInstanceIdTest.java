/*
 * Checks when AppInstanceIdCallable hands back the app instance id. A stub service reports a
 * stored consent flag, returns a fixed result, and has a config that enables only the
 * consent-check feature. ConsentFlags switches the check on globally, and because that flag is
 * static it is reset after each test.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app instance id is handed out only with analytics storage consent, when the consent check is on. */
@RunWith(RobolectricTestRunner.class)
public class AppInstanceIdTest {
    /**
     * The config answers true only for APP_INSTANCE_ID_CONSENT_CHECK. getConsentStatus ignores the
     * appId and returns the given flag.
     */
    private static AnalyticsService service(final boolean storedConsent, final AppInstanceIdResult info) {
        return new AnalyticsService() {
            @Override
            public AnalyticsConfig getConfig() {
                return type -> type == ConsentType.APP_INSTANCE_ID_CONSENT_CHECK;
            }

            @Override
            public ConsentStatus getConsentStatus(String appId) {
                return new ConsentStatus(storedConsent);
            }

            @Override
            public AppInstanceIdResult getAppInfo(ClientConfig config) {
                return info;
            }
        };
    }

    private static ClientConfig client(String consentSettings) {
        ClientConfig config = new ClientConfig();
        config.appId = "com.cydeno.mcr";
        config.consentSettings = consentSettings;
        return config;
    }

    @After
    public void rollBack() {
        // Resetting the flag means later tests start with the check off, whatever this test did.
        ConsentFlags.setEnabled(false);
    }

    @Test
    public void consentDecidesWhenTheCheckIsOn() throws Exception {
        AppInstanceIdResult info = new AppInstanceIdResult("id-1");
        // With the check off, the id is returned even though the stored consent is false.
        assertEquals("id-1", new AppInstanceIdCallable(service(false, info), client("G100")).call());
        ConsentFlags.setEnabled(true);
        // With the check on, the outcome depends on both inputs. Stored false with "G111" gives
        // null, stored true with "G110" gives null, and stored true with "G11-" gives the id.
        assertNull(new AppInstanceIdCallable(service(false, info), client("G111")).call());
        assertNull(new AppInstanceIdCallable(service(true, info), client("G110")).call());
        assertEquals("id-1", new AppInstanceIdCallable(service(true, info), client("G11-")).call());
        // A null result together with null settings yields null rather than an exception.
        assertNull(new AppInstanceIdCallable(service(true, null), client(null)).call());
    }
}
