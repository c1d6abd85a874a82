package device;

import com.meltatia.OperationResult;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * IDCardReaderOperationResult: the card that a read found.
 */
public interface IDCardReaderOperationResult extends OperationResult {
  IDCard getIDCard();
}
