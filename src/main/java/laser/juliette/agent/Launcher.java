package laser.juliette.agent;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Start an {@link AbstractAgent}.
 */
public class Launcher {

    /**
     * Create the specified AbstractAgent.
     *
     * @param args a list of arguments, the first of which is the class to
     * instantiate and the second the name of the Agenda to process (the
     * remainder of the arguments being passed as is)
     * @throws Exception if the agent cannot be instantiated
     */
    public static void main(String[] args) throws Exception {

        if (args.length < 2) {
            System.out.println("Usage: jul agent SERVER_HOST {JAR} CLASS_NAME AGENDA_NAME ARG*");
            return;
        }

        String className = args[0];
        String agendaName = args[1];
        for (int i = 2; i < args.length; i++) {
            agentargs.add(args[i]);
        }

        // The agent class is loaded from the server named by the
        // laser.juliette.server property, less any registry port it names
        URL url = new URL(
                "http://" + System.getProperty("laser.juliette.server").replaceFirst(":\\d+$", "") + ":50105/");
        ClassLoader loader = new URLClassLoader(new URL[]{url});
        Thread.currentThread().setContextClassLoader(loader);

        Class<?> agentclass = loader.loadClass(className);

        // If the class is a subclass of AbstractAgent, we can initialize from
        // the agenda
        if (AbstractAgent.class.isAssignableFrom(agentclass)) {
            Object agent = agentclass.newInstance();
            ((AbstractAgent) agent).initialize(agendaName);
        } else {
            Method main = agentclass.getDeclaredMethod("main", String[].class);
            String[] mainArgs = Arrays.copyOfRange(args, 1, args.length);
            main.invoke(null, new Object[]{mainArgs});
        }
    }

    public static String[] getArguments() {
        return agentargs.toArray(new String[0]);
    }
    private static List<String> agentargs = new ArrayList();
}
