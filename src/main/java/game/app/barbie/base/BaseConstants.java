/*
 * Holds no members.
 */
package game.app.barbie.base;

public class BaseConstants {
}
