package o;

/** The mark of a connection that the service supervisor (o.isOpenedSocket) keeps: o.ServiceBindingConnection. */
interface TetheringThread$QueueCommand {
}
