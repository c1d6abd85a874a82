package o;

/** The mark of a connection that the service supervisor (o.ConnectionSupervisor) keeps: o.ServiceBindingConnection. */
interface TetheringThread$QueueCommand {
}
