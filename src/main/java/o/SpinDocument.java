/*
 * Declares a read-only contract of thirty long getters and three String getters, with no defaults,
 * parameters or state; implementations decide every value, and the interface sets no relation or
 * call order between members.
 */
package o;

public interface SpinDocument
{
    long activityResultCode();
    
    long activityResultToken();
    
    long backPressedCode();
    
    long backPressedToken();
    
    long componentTokenA();
    
    long componentTokenB();
    
    long contentViewToken();
    
    long contextToken();
    
    long createCode();
    
    long defaultFactoryToken();
    
    long fullyDrawnToken();
    
    /**
     * One of the three String members; nothing here rules out null or empty results.
     */
    String lastConfigName();
    
    long lifecycleToken();
    
    long permissionsCode();
    
    long readValue();
    
    long registerResultToken();
    
    long removeContextToken();
    
    long retainCode();
    
    long retainCustomCode();
    
    long savedStateToken();
    
    long saveStateCode();
    
    long setContentViewToken();
    
    long startIntentSenderToken();
    
    long startResultToken();
    
    String treeOwnersName();

    String viewModelStoreName();
    
    long viewModelToken();
    
    long writeValue();
    
    long availableContextCode();
    
    long getIconToken();
    
    long getAccessToken();
    
    long getRemoteActionToken();
    
    /**
     * A separate member from getAccessToken; the interface does not require the two to agree.
     */
    long getAccessTokenAlt();
}
