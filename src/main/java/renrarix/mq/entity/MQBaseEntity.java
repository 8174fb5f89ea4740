/*
 * Empty base type with no members; MQRoom is declared as its subclass.
 */
package renrarix.mq.entity;

public class MQBaseEntity {

}
