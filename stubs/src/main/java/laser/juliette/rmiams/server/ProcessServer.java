/*
 * Stand-in for the process server, which is another program and not part of this project: a
 * small working replacement so that the project's clients have a server to talk to. One main
 * starts an RMI registry holding the agenda manager (laser.juliette.processserver) and the
 * message server (laser.juliette.messageserver), and a class server on port 50105.
 */
package laser.juliette.rmiams.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpServer;

import laser.juliette.message.rmi.MessageService;
import laser.juliette.rmiams.server.api.ProcessStatus;
import laser.juliette.rmiams.server.api.RemoteAMSEvent;
import laser.juliette.rmiams.server.api.RemoteAgenda;
import laser.juliette.rmiams.server.api.RemoteAgendaItem;
import laser.juliette.rmiams.server.api.RemoteAgendaManager;
import laser.juliette.rmiams.server.api.RemoteListener;
import laser.juliette.rmiams.server.api.RemoteProcessStarter;
import laser.juliette.runtime.RuntimeFactory;
import laser.lj.Step;

/**
 * The agenda manager and message server of the stand-in.
 */
public class ProcessServer implements RemoteAgendaManager, MessageService {

    /**
     * Usage: ProcessServer CLASS_FOLDER [REGISTRY_PORT]. Standard input takes "post AGENDA STEP"
     * and "list".
     */
    public static void main(String[] args) throws Exception {
        ProcessServer server = start(args.length > 1 ? Integer.parseInt(args[1]) : Registry.REGISTRY_PORT, args[0]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            String[] words = line.trim().split("\\s+");
            if (words.length == 3 && words[0].equals("post"))
                server.post(words[1], words[2]);
            else if (words[0].equals("list"))
                server.list();
            else
                System.out.println("Commands: post AGENDA STEP, list");
        }
    }

    /**
     * Start the registry on the given port with both servers bound, and the class server on
     * port 50105 serving the files of the folder.
     */
    public static ProcessServer start(int port, String classFolder) throws IOException {
        ProcessServer server = new ProcessServer();
        Remote stub = export(server);
        Registry registry = LocateRegistry.createRegistry(port);
        registry.rebind("laser.juliette.processserver", stub);
        registry.rebind("laser.juliette.messageserver", stub);
        HttpServer http = HttpServer.create(new InetSocketAddress(50105), 0);
        http.createContext("/", exchange -> {
            File file = new File(classFolder, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        http.start();
        return server;
    }

    /**
     * Post a new root item for the step, with a new PID, to the agenda.
     */
    public RemoteAgendaItem post(String agenda, String step) throws RemoteException {
        RemoteAgendaItem item = createItem(null, new Step(step), pids.incrementAndGet(), null);
        agenda(agenda).post(item);
        return item;
    }

    /**
     * Print each agenda's items: AGENDA PID STEP STATE.
     */
    public synchronized void list() {
        for (ServerAgenda agenda : agendas.values())
            for (RemoteAgendaItem item : agenda.items) {
                ServerAgendaItem local = local(item);
                System.out.println(agenda.getName() + " " + local.getPID() + " " + local.getStep().getName() + " "
                        + local.getState());
            }
    }

    public RemoteAgenda getAgenda(String agenda) throws RemoteException {
        return agenda(agenda).self;
    }

    public RemoteAgendaItem createItem(RemoteAgendaItem parent, Step step, int pid, RuntimeFactory factory)
            throws RemoteException {
        RemoteAgendaItem item = new ServerAgendaItem(parent, step, pid, factory).self;
        if (parent != null)
            ProcessServer.<ServerAgendaItem>local(parent).addToChildren(item);
        return item;
    }

    public void addRemoteListener(RemoteListener listener) {
        listeners.add(listener);
    }

    public void removeRemoteListener(RemoteListener listener) {
        listeners.remove(listener);
    }

    public void send(Serializable message) {
        System.out.println("message: " + message);
    }

    public RemoteProcessStarter createProcessStarter(String processName, Map<String, Serializable> parameters) {
        throw new UnsupportedOperationException();
    }

    public List<ProcessStatus> getProcessStatus() {
        throw new UnsupportedOperationException();
    }

    public void kill(int pid) {
        throw new UnsupportedOperationException();
    }

    private synchronized ServerAgenda agenda(String name) throws RemoteException {
        ServerAgenda agenda = agendas.get(name);
        if (agenda == null)
            agendas.put(name, agenda = new ServerAgenda(name));
        return agenda;
    }

    /**
     * Export the object and remember it under its stub.
     */
    static Remote export(Remote object) throws RemoteException {
        Remote stub = UnicastRemoteObject.exportObject(object, 0);
        locals.put(stub, object);
        return stub;
    }

    /**
     * The object behind a stub.
     */
    @SuppressWarnings("unchecked")
    static <T> T local(Remote stub) {
        return (T) locals.get(stub);
    }

    /**
     * Tell every remote listener, in order, on the event thread.
     */
    static void fire(Remote source, int id, Object argument) {
        RemoteAMSEvent event = new RemoteAMSEvent(source, id, argument);
        events.execute(() -> {
            for (RemoteListener listener : listeners) {
                try {
                    listener.deliverEvent(event);
                } catch (RemoteException e) {
                    listeners.remove(listener);
                }
            }
        });
    }

    private final Map<String, ServerAgenda> agendas = new TreeMap<String, ServerAgenda>();
    private final AtomicInteger pids = new AtomicInteger();
    private static final Map<Remote, Remote> locals = new ConcurrentHashMap<Remote, Remote>();
    private static final List<RemoteListener> listeners = new CopyOnWriteArrayList<RemoteListener>();
    private static final ExecutorService events = Executors.newSingleThreadExecutor();
}
