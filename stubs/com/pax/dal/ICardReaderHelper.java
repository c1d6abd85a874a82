package com.pax.dal;

import com.pax.dal.entity.EReaderType;
import com.pax.dal.entity.PollingResult;
import com.pax.dal.exceptions.IccDevException;
import com.pax.dal.exceptions.MagDevException;
import com.pax.dal.exceptions.PiccDevException;

/** Stand-in for the PAX DAL's card reader helper: polls the readers for a card. */
public interface ICardReaderHelper {
    PollingResult polling(EReaderType type, int timeoutMillis) throws MagDevException, IccDevException, PiccDevException;
}
