/*
 * Maps string keys to random request codes, starts launches under those codes and routes each
 * returning result to the callback registered for its key. A result that arrives while no callback
 * is registered is parked. It is then delivered on the next register, or on the next start, of
 * that key. The two code maps are kept as inverses of each other. keysInOrder holds the keys whose
 * launch still awaits a result.
 */
package app;

import o.ComponentLifecycle;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public abstract class ResultRegistry {
    public Random random = new Random();
    public final Map<Integer, java.lang.String> requestCodeToKey = new HashMap();
    public final Map<java.lang.String, Integer> keyToRequestCode = new HashMap();
    public final Map<java.lang.String, LifecycleContainer> lifecycleContainers = new HashMap();
    public ArrayList<java.lang.String> keysInOrder = new ArrayList();
    public final transient Map<java.lang.String, CallbackHolder<?>> callbacks = new HashMap();
    /**
     * Holds results that are already output values. Register and start deliver these as they are,
     * without going through the contract.
     */
    public final Map<java.lang.String, Object> pendingResults = new HashMap();
    /**
     * Holds raw result codes and their Intents as ResultData under the key, for results that found
     * no callback.
     */
    public final Bundle pendingBundle = new Bundle();

    public static final class CallbackHolder<O> {
        final ResultContract<?, O> contract;
        public final ResultCallback<O> callback;

        public CallbackHolder(ResultCallback<O> callback, ResultContract<?, O> contract) {
            this.callback = callback;
            this.contract = contract;
        }
    }

    public static final class LifecycleContainer {
        public final ArrayList<ComponentObserver> observers;
        public final ComponentLifecycle lifecycle;

        public LifecycleContainer(ComponentLifecycle lifecycle) {
            this.lifecycle = lifecycle;
            observers = new ArrayList();
        }
    }

    /**
     * A result for this launch is routed only if it comes back through dispatchResult with the
     * same request code.
     */
    public abstract <I, O> void doLaunch(int requestCode, ResultContract<I, O> contract, I input, LaunchOptions options);

    public final <I, O> ResultLauncher<I> register(final java.lang.String key, ResultContract<I, O> contract, ResultCallback<O> callback) {
        // The request code is fixed at this point, so registering the same key again reuses its
        // code.
        final int requestCode = getRequestCode(key);
        this.callbacks.put(key, new CallbackHolder(callback, contract));
        // Pending results are flushed at once: a parsed one first, then a raw one parsed through
        // the new contract.
        if (this.pendingResults.containsKey(key)) {
            Object obj = this.pendingResults.get(key);
            this.pendingResults.remove(key);
            callback.onResult((O) obj);
        }
        ResultData resultData = (ResultData) this.pendingBundle.getParcelable(key);
        if (resultData != null) {
            this.pendingBundle.remove(key);
            callback.onResult(contract.parseResult(resultData.resultCode, resultData.data));
        }
        return new ResultLauncher<I>() {
            @Override
            public final void launch(I input, LaunchOptions options) {
                // Marking the key as in flight keeps its code mapping alive through an unregister
                // until the result comes back.
                ResultRegistry.this.keysInOrder.add(key);
                Integer num = ResultRegistry.this.keyToRequestCode.get(key);
                // The map is read first, so a code assigned by a later register is the one used.
                // The captured code applies only once the key's mapping has been dropped.
                ResultRegistry.this.doLaunch(num != null ? num.intValue() : requestCode, contract, input, options);
            }

            @Override
            public final void unregister() {
                ResultRegistry.this.unregister(key);
            }
        };
    }

    public final void unregister(java.lang.String key) {
        Integer num;
        // A key with a launch still in flight keeps its request code so the late result can still
        // be routed. With no callback left, dispatch parks that result in pendingBundle.
        if (!this.keysInOrder.contains(key) && (num = (Integer) this.keyToRequestCode.remove(key)) != null) {
            this.requestCodeToKey.remove(num);
        }
        this.callbacks.remove(key);
        if (this.pendingResults.containsKey(key)) {
            this.pendingResults.get(key);
            this.pendingResults.remove(key);
        }
        if (this.pendingBundle.containsKey(key)) {
            this.pendingBundle.getParcelable(key);
            this.pendingBundle.remove(key);
        }
        // Every observer added for this key is detached from its lifecycle before the container is
        // dropped.
        LifecycleContainer lifecyclecontainer = (LifecycleContainer) this.lifecycleContainers.get(key);
        if (lifecyclecontainer != null) {
            for (ComponentObserver observer : lifecyclecontainer.observers) {
                lifecyclecontainer.lifecycle.removeObserver(observer);
            }
            lifecyclecontainer.observers.clear();
            this.lifecycleContainers.remove(key);
        }
    }

    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        java.lang.String key = (java.lang.String) this.requestCodeToKey.get(Integer.valueOf(requestCode));
        // Codes this registry never handed out, or has already released, are left to other
        // handlers by returning false.
        if (key == null) {
            return false;
        }
        this.keysInOrder.remove(key);
        dispatch(key, resultCode, data, (CallbackHolder) this.callbacks.get(key));
        return true;
    }

    private <O> void dispatch(java.lang.String key, int resultCode, Intent data, CallbackHolder<O> callbackHolder) {
        // With no callback, any parsed pending result for the key is discarded, and the raw result
        // is stored in pendingBundle instead.
        if (callbackHolder == null || callbackHolder.callback == null) {
            this.pendingResults.remove(key);
            this.pendingBundle.putParcelable(key, new ResultData(resultCode, data));
            return;
        }
        callbackHolder.callback.onResult(callbackHolder.contract.parseResult(resultCode, data));
    }

    public final int getRequestCode(java.lang.String key) {
        Number num = (Integer) this.keyToRequestCode.get(key);
        if (num != null) {
            return num.intValue();
        }
        // A new key gets a fresh code, recorded in both maps.
        int nextRequestCode = generateRequestCode();
        this.requestCodeToKey.put(Integer.valueOf(nextRequestCode), key);
        this.keyToRequestCode.put(key, Integer.valueOf(nextRequestCode));
        return nextRequestCode;
    }

    private int generateRequestCode() {
        // The bound 2147418112 is 2^31 minus 65536, so adding 65536 gives codes from 65536 to
        // 2147483647 with no overflow. A draw of 0 yields 65536, and the largest draw, 2147418111,
        // yields Integer.MAX_VALUE. Codes below 65536 are never produced.
        int nextInt = this.random.nextInt(2147418112);
        while (true) {
            int i = nextInt + 65536;
            // A code already in use is drawn again, so no two keys share a code.
            if (!this.requestCodeToKey.containsKey(Integer.valueOf(i))) {
                return i;
            }
            nextInt = this.random.nextInt(2147418112);
        }
    }
}
