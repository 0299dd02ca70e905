/*
 * Holds the C2D_MESSAGE permission name as a string constant inside a nested permission class.
 */
package ankit.developer.unknowns.googleassistantcommandslist;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "gcommandslist.assistant.assistantcommandslist.commandslist.permission.C2D_MESSAGE";
    }
}
