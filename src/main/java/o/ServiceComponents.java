package o;

import android.content.Context;

import app.MeasurementConfig;

/** What a measurement component reaches through the core (o.ServiceComponentsDelegate). */
interface ServiceComponents {
    MeasurementConfig getScheduler();

    AppLogger getLogger();

    LocationResult getLocationResult();

    Context getContext();

    XmlElement getXmlElement();
}
