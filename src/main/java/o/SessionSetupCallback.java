/*
 * Links status changes to session start for a SessionController. On status 1 it installs a fresh
 * session state, registers itself once in the client's listener list and picks client options from
 * the layout flags; onStatusHandled runs for every status. When the client reports ready, onReady
 * adds this object as a callback and starts the client with the seven stored strings plus fixed
 * trailing arguments.
 */
package o;

final class SessionSetupCallback implements StatusNotifier.StatusListener, SessionClient.Callback {

    // region: Variables


    private SessionController owner;
    private java.lang.String text1,text2,text3,text4,text5,text6,text7;


    // endregion



    // region: Constructs


    SessionSetupCallback(SessionController owner,java.lang.String text1,java.lang.String text2, java.lang.String text3, java.lang.String text4,  java.lang.String text5, java.lang.String text6, java.lang.String text7) {

        this.owner = owner;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
    }


    // endregion



    // region: Override Functions


    @Override
    public void onStatusChanged(int status) {


        if(status == 1 ) {

            SessionController.setSessionState(owner, SessionStateFactory.create());
            // The contains check keeps repeated status-1 events from registering this listener
            // twice.
            if ( !SessionController.getClient(owner).listeners.contains(this) ) {
                    SessionController.getClient(owner).listeners.add(this);
            }


            // Options depend on the low nibble of the layout flags.
            if ((SessionClient.getLayoutFlags() & 0xF) == 2) {
                // A low nibble of 2 selects 4098 and any other value selects 1033; for example,
                // flags 0x12 give 2 and 0x13 give 3.
                SessionController.getClient(owner).setOptions(4098);
            } else {
                SessionController.getClient(owner).setOptions(1033);
            }

       }

        SessionController.onStatusHandled(owner);
    }


    @Override
    public void onReady() {

        SessionController.getClient(owner).addCallback(this);

        SessionController.getClient(owner).start(text1, text2, text3, text4,
                text5, text6, text7, 0, "", 0);

    }


    // endregion
}
