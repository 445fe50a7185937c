/*
 * Stand-in: an agenda of the process server stand-in (see ProcessServer).
 */
package laser.juliette.rmiams.server;

import java.rmi.RemoteException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import laser.juliette.ams.AMSException;
import laser.juliette.ams.filter.ItemFilter;
import laser.juliette.rmiams.client.AgendaItemAdapter;
import laser.juliette.rmiams.server.api.RemoteAMSEvent;
import laser.juliette.rmiams.server.api.RemoteAgenda;
import laser.juliette.rmiams.server.api.RemoteAgendaItem;

/**
 * The items posted to one agenda, by their stubs.
 */
class ServerAgenda implements RemoteAgenda {

    ServerAgenda(String name) throws RemoteException {
        this.name = name;
        self = (RemoteAgenda) ProcessServer.export(this);
    }

    public String getName() {
        return name;
    }

    public Set<RemoteAgendaItem> items(ItemFilter filter) throws RemoteException {
        Set<RemoteAgendaItem> accepted = new LinkedHashSet<RemoteAgendaItem>();
        for (RemoteAgendaItem item : items) {
            try {
                if (filter.accept(new AgendaItemAdapter(item)))
                    accepted.add(item);
            } catch (AMSException e) {
                throw new RemoteException(e.toString());
            }
        }
        return accepted;
    }

    public void post(RemoteAgendaItem item) {
        items.add(item);
        ProcessServer.<ServerAgendaItem>local(item).posted(self);
        ProcessServer.fire(self, RemoteAMSEvent.ADD_ITEM, item);
    }

    public void remove(RemoteAgendaItem item) {
        if (items.remove(item))
            ProcessServer.fire(self, RemoteAMSEvent.REMOVE_ITEM, item);
    }

    final RemoteAgenda self;
    final Set<RemoteAgendaItem> items = new CopyOnWriteArraySet<RemoteAgendaItem>();
    private final String name;
}
