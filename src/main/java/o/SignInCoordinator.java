/*
 * Coordinates one sign-in round for a set of requested scopes and reports the outcome to a
 * ScopeAccessCallback. connect drops any earlier client, gets a session id from a reflective
 * static call, builds a SignInClient with this object as its listener, and then either connects it
 * or, when no scopes were requested, posts NoScopesRunnable. Once connected, the client is asked
 * to sign in, and completion is posted to the handler. handleSignInResult turns the response into
 * a success or failure callback and disconnects. The scope set is read once at construction, and
 * connect must run before the callbacks, because they use client and scopeCallback.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.Set;

public final class SignInCoordinator extends BaseSignInCallbacks implements ClientConnectionCallbacks, SerialPortDevice {

    public static final int CtLoaderClient;
    ScopeAccessCallback scopeCallback;
    private static byte[] encodedBytes;
    /**
     * Default builder used by the public constructor, taken from
     * BaseTransientBottomBar$Behavior.clientBuilder when the class loads.
     */
    private static ClientApi.ClientBuilder<? extends SignInClient, SignInOptions> clientFactory;
    private SignInClient client;
    private final ClientApi.ClientBuilder<? extends SignInClient, SignInOptions> clientBuilder;
    private final Context context;
    private DejavooTerminal$ClientSettings clientCallbacks;
    private final Handler handler;
    private Set<com.google.android.gms.common.api.Scope> scopes;

    static {
        encodedBytes = new byte[]{122, 93, 45, 39, 7, 1, -7, -4, 13, -9, -3, 51, -23, -16, 13, 39, -42, 13, 1,
                11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1, 17, -6};
        CtLoaderClient = 179;
        clientFactory = BaseTransientBottomBar$Behavior.clientBuilder;
    }

    public SignInCoordinator(Context context, Handler handler, DejavooTerminal$ClientSettings clientCallbacks) {
        this(context, handler, clientCallbacks, clientFactory);
    }

    private SignInCoordinator(Context context, Handler handler, DejavooTerminal$ClientSettings clientCallbacks, 
                              ClientApi.ClientBuilder<? extends SignInClient, SignInOptions> clientBuilder) {
        this.context = context;
        this.handler = handler;
        // Fails at once with this message if no settings are given; the scope set on the next line
        // is read here only, not on each connect.
        this.clientCallbacks = ((Checks.Nulls) null).requireNonNull(clientCallbacks, "ClientSettings must not be null");
        this.scopes = clientCallbacks.getScopes();
        this.clientBuilder = clientBuilder;
    }

    public final void connect(ScopeAccessCallback scopeCallback) {
        try {
            if (client != null) {
                client.disconnect();
            }

            int sessionId;
            // Calls a static method, found by its encoded class and method names, with this instance
            try {
                // The only argument is this coordinator, and the invoked method must return an
                // Integer, which is unboxed into sessionId.
                Object[] args = {this};
                byte classKey = (byte) (encodedBytes[5] - 1);
                byte classOffset = (byte) classKey;
                Class<?> target = Class.forName(decode(classKey, classOffset, (byte) classOffset));
                byte methodKey = (byte) encodedBytes[5];
                byte methodOffset = (byte) methodKey;
                sessionId = (Integer) target.getMethod(decode(methodKey, methodOffset, (byte) (methodOffset - 1)), Object.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            clientCallbacks.setSessionId(Integer.valueOf(sessionId));
            // The coordinator is passed twice so the client reports connection and sign-in events
            // back to the callback methods below.
            this.client = clientBuilder.buildClient(context, handler.getLooper(), clientCallbacks, clientCallbacks.getSignInOptions(), this, this);
            this.scopeCallback = scopeCallback;

            // With nothing to request, no connection is made and the no-scope path is posted to
            // the handler instead.
            if (scopes == null || scopes.isEmpty()) {
                handler.post(new NoScopesRunnable(this));
            } else {
                client.connect();
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public final void disconnect() {
        if (client != null) {
            client.disconnect();
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        client.signIn(this);
    }

    @Override
    public final void onConnectionSuspended(int causeCode) {
        client.disconnect();
    }

    @Override
    public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        // Unlike the sign-in result path, a connection failure is reported without disconnecting
        // the client.
        scopeCallback.onScopesRequestFailed(connectionResult);
    }

    @Override
    public final void onSignInComplete(SignInResponse result) {
        // Handling moves onto the handler's thread instead of running on the caller's.
        handler.post(new SignInResultRunnable(this, result));
    }

    final void handleSignInResult(SignInResponse resultContainer) {
        com.google.android.gms.common.ConnectionResult connectionResult = resultContainer.getConnectionResult();
        if (connectionResult.isSuccess()) {
            // A successful sign-in must carry a resolve-account response, and its absence fails
            // here.
            ResolveAccountResponse accountAdapter = ((Checks.Nulls) null).requirePresent(resultContainer.getResolveAccountResponse());
            com.google.android.gms.common.ConnectionResult connectionResult1 = accountAdapter.getResult();
            if (!connectionResult1.isSuccess()) {
                java.lang.String valueOf = java.lang.String.valueOf(connectionResult1);
                // The capacity adds 48, the exact length of the fixed prefix, so the builder never
                // grows; the new Exception supplies a stack trace for the log.
                Log.wtf("SignInCoordinator", new StringBuilder(valueOf.length() + 48).append("Sign-in succeeded with resolve account failure: ").append(valueOf).toString(), new Exception());
                scopeCallback.onScopesRequestFailed(connectionResult1);
                client.disconnect();
                return;
            }

            scopeCallback.onScopesRequested(accountAdapter.getAccountAccessor(), scopes);
        } else {
            scopeCallback.onScopesRequestFailed(connectionResult);
        }

        // Reached by both the success path and the outer failure path, while the early return
        // above disconnects on its own, so every result ends with the client disconnected.
        client.disconnect();
    }

    // Rebuilds a string from the encoded byte table
    private static java.lang.String decode(byte indexSeed, short valueSeed, short lengthSeed) {
        byte[] table = encodedBytes;
        // Output is lengthSeed*3+16 bytes, so lengthSeed 1 gives 19. The first byte is 106 -
        // valueSeed, and each later byte is the previous one minus the next table entry plus 2,
        // with reads starting at index 19 - indexSeed*15.
        int length = lengthSeed * 3 + 16;
        int index = 18 - indexSeed * 15;
        int value = 106 - valueSeed;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            value = index - last + 2;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            index++;
            int next = pos + 1;
            if (pos == last) {
                // String(bytes, 0) makes each char from one byte with a zero high byte, so
                // negative bytes become chars 128 to 255.
                return new java.lang.String(out, 0);
            }
            value = value - table[index] + 2;
            pos = next;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original throwable propagates; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }

}
