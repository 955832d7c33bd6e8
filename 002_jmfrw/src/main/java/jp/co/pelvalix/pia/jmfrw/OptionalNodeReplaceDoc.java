/*
 * Declares a ReplaceableResource subtype that adds no members of its own.
 */
package jp.co.pelvalix.pia.jmfrw;

public class OptionalNodeReplaceDoc extends ReplaceableResource {
}
