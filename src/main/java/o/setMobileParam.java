/*
 * Builds a graph of providers for a Play asset-pack extraction service, then injects values into
 * that service. The constructor creates the providers in dependency order, wraps most of them in
 * genRSAKey, and passes earlier providers into later ones. Two genCSR placeholders, scannerHolder
 * and detectFinishHolder, are handed to consumers before their targets exist. Their targets are
 * filled in later in the constructor, which lets providers depend on each other in a cycle. inject
 * reads the context from the module and pulls two values from the finished providers into the
 * service, and read returns the enableHolder value.
 */
package o;

import android.content.Context;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class setMobileParam implements getNetwork {
    private genSM2KeyPair<Context> context;

    private genSM2KeyPair<getCardAT88SC102> cardHolder;

    private genSM2KeyPair<enableMultiPath> enableHolder;

    private genSM2KeyPair<readParam> paramHolder;

    private genSM2KeyPair<setRoute> routeHolder;

    private genSM2KeyPair<AssetPackStatusListener> scannerHolder;

    private genSM2KeyPair<getUartPortList> uartHolder;

    private genSM2KeyPair<onComplete> completeHolder;

    private genSM2KeyPair<getPedTrSys> pedHolder;

    private genSM2KeyPair<extractFeature> extractHolder;

    private genSM2KeyPair<setLanProxyInfo> lanProxyHolder;

    private genSM2KeyPair<getCardAT24Cxx> card24Holder;

    private genSM2KeyPair<detectFinish> detectFinishHolder;

    private genSM2KeyPair<isHit> hitHolder;

    private genSM2KeyPair<showWifiHotspotSettings> wifiSettingsHolder;

    private genSM2KeyPair<Executor> executorHolder;

    private genSM2KeyPair<getCardAT88SC153> card153Holder;

    private genSM2KeyPair<java.lang.String> textHolder;

    /**
     * This module supplies the Context that inject checks. It is also passed to
     * ILivenessDetector$IPreviewFrame to become the context provider that most later providers
     * receive.
     */
    private final PlayCoreContextModule callBack;

    /**
     * Statement order matters: each provider must be assigned before it is passed on, except the
     * two genCSR placeholders, which are passed early and completed later.
     */
    setMobileParam(PlayCoreContextModule uiCallBack)  {
        callBack = uiCallBack;
        context = new ILivenessDetector$IPreviewFrame(uiCallBack);
        cmdExchange exchange = new cmdExchange(context);

        genRSAKey provider = new genRSAKey(exchange);
        cardHolder = (genSM2KeyPair<getCardAT88SC102>) provider;

        provider = new genRSAKey(new disableMultiPath(this.context, this.cardHolder));
        enableHolder = (genSM2KeyPair<enableMultiPath>) provider;

        // This shared provider is required to be non-null and is wrapped in genRSAKey only when it
        // is not one already, so it is never wrapped twice. The executor, uartPorts and stop
        // providers below follow the same rule.
        genSM2KeyPair wifiSettings = peekAvailableContext.addOnContextAvailableListener.PROVIDER;
        Objects.requireNonNull(wifiSettings);
        wifiSettingsHolder = !(wifiSettings instanceof genRSAKey) ? new genRSAKey(wifiSettings) : wifiSettings;

        provider = new genRSAKey(new getPrinter(context, (genSM2KeyPair<showWifiHotspotSettings>) wifiSettingsHolder));
        pedHolder = (genSM2KeyPair<getPedTrSys>)provider;

        provider = new genRSAKey(new showPreview(context));
        textHolder = (genSM2KeyPair<java.lang.String>) provider;

        // detectFinishHolder starts as an empty genCSR. The providers built below receive it now,
        // and its target is assigned only after ILivenessDetector$IFaceUIManager exists.
        detectFinishHolder = new genCSR();
        genSM2KeyPair executor = initDelegate.write;
        Objects.requireNonNull(executor);
        executorHolder = !(executor instanceof genRSAKey) ? new genRSAKey(executor) : executor;
        provider = new genRSAKey(new IFingerprintReader(enableHolder, (genSM2KeyPair<detectFinish>) detectFinishHolder, wifiSettingsHolder,executorHolder));
        extractHolder = (genSM2KeyPair<extractFeature>) provider;
        // scannerHolder is another empty placeholder. Its target is the getWifiProbe provider,
        // which itself needs detectFinishHolder, so the target can only be set later.
        scannerHolder = new genCSR();
        provider = new genRSAKey(new removeApn(enableHolder, (genSM2KeyPair<detectFinish>) detectFinishHolder, (genSM2KeyPair<AssetPackStatusListener>) scannerHolder, (genSM2KeyPair<showWifiHotspotSettings>) wifiSettingsHolder));
        lanProxyHolder = (genSM2KeyPair<setLanProxyInfo>) provider;
        provider = new genRSAKey(new IKeyBoard(enableHolder));
        paramHolder = (genSM2KeyPair<readParam>) provider;
        provider = new genRSAKey(new IIDReaderEx$IDReaderExListener(enableHolder));
        completeHolder = (genSM2KeyPair<onComplete>) provider;
        provider = new genRSAKey(new autoResp(enableHolder, (genSM2KeyPair<detectFinish>) detectFinishHolder, extractHolder,executorHolder, wifiSettingsHolder));
        card24Holder = (genSM2KeyPair<getCardAT24Cxx>) provider;
        provider = new genRSAKey(new isoCommand(enableHolder, (genSM2KeyPair<detectFinish>) detectFinishHolder));
        card153Holder = (genSM2KeyPair<getCardAT88SC153>) provider;
        // innerProvider first holds getModemStatus, which the release provider wraps.
        // innerProvider is then reassigned to release so that switchAPN receives it.
        genRSAKey innerProvider = new genRSAKey(new getModemStatus(detectFinishHolder));
        provider = new genRSAKey(new release(extractHolder, enableHolder, innerProvider));
        innerProvider = provider;

        provider = new genRSAKey(new switchAPN(extractHolder, (genSM2KeyPair<detectFinish>) detectFinishHolder, lanProxyHolder, paramHolder, completeHolder, card24Holder, card153Holder, innerProvider));
        routeHolder = (genSM2KeyPair<setRoute>) provider;

        genSM2KeyPair uartPorts = peekAvailableContext.read.PROVIDER;
        Objects.requireNonNull(uartPorts);
        uartHolder = !(uartPorts instanceof genRSAKey) ? new genRSAKey(uartPorts) : uartPorts;

        stopPreview stop = initDelegate.read.INSTANCE;
        Objects.requireNonNull(stop);
        genSM2KeyPair stopProvider = !((Object) stop instanceof genRSAKey) ? new genRSAKey(stop) : stop;

        provider = new genRSAKey(new getWifiProbe(context, (genSM2KeyPair<extractFeature>) extractHolder, (genSM2KeyPair<setRoute>) routeHolder, (genSM2KeyPair<detectFinish>) detectFinishHolder, wifiSettingsHolder,uartHolder, executorHolder, stopProvider));
        genSM2KeyPair delegateTarget = provider;
        // The delegate was handed out above before its target existed; it may be set only once.
        genCSR delegate = (genCSR) scannerHolder;
        if (delegate.write != null) {
            throw new IllegalStateException();
        }
        delegate.write = delegateTarget;

        // innerProvider is reused for the fingerprint listener. That listener depends on
        // scannerHolder, so it must be built after scannerHolder's target is set.
        provider = new genRSAKey(new IFingerprintReader$FingerprintListener(textHolder,(genSM2KeyPair<AssetPackStatusListener>)scannerHolder,wifiSettingsHolder, this.context,cardHolder,executorHolder));
        innerProvider = provider;

        provider = new genRSAKey(new ILivenessDetector$IFaceUIManager(this.context, (genSM2KeyPair<getPedTrSys>) pedHolder, innerProvider));
        delegateTarget = provider;
        // Here the second placeholder gets its target. Providers that received detectFinishHolder
        // earlier now reach ILivenessDetector$IFaceUIManager through it, which closes the cycle
        // back through scannerHolder.
        delegate = (genCSR) detectFinishHolder;
        if (delegate.write != null) {
            throw new IllegalStateException();
        }
        delegate.write = delegateTarget;

        provider = new genRSAKey(new startPreview(context));
        innerProvider = provider;

        provider = new genRSAKey(new ILivenessDetector(enableHolder, (genSM2KeyPair<detectFinish>) detectFinishHolder, (genSM2KeyPair<AssetPackStatusListener>) scannerHolder, innerProvider, extractHolder, wifiSettingsHolder, uartHolder,executorHolder));
        // hitHolder is the provider that inject reads for service.write, so it must be assigned
        // before the constructor returns.
        hitHolder = (genSM2KeyPair<isHit>) provider;
        setLiteUICallback liteCallback = new setLiteUICallback(hitHolder, this.context);

        new genRSAKey(liteCallback);
    }

    @Override
    public final void inject(AssetPackExtractionService service) {
        // A null context makes requireNonNull throw NullPointerException with the @Provides
        // message before any field of the service is set.
        Context appContext = callBack.write;
        Objects.requireNonNull(appContext, "Cannot return null from a non-@Nullable @Provides method");
        service.IconCompatParcelizer = appContext;
        // service.write gets a value from hitHolder and service.read a value from enableHolder,
        // each through its provider's get().
        service.write = hitHolder.get();
        service.read = enableHolder.get();
    }

    @Override
    public final enableMultiPath read() {
        return enableHolder.get();
    }
}
