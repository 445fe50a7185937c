package laser.juliette.jul;

/**
 * A process definition file, handed to each RuntimeConfigurator.
 */
public class JulFile {
}
