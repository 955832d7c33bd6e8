/*
 * Stand-in: the accessor of the remote server's API (the server and its client are not part of
 * this code). It is only the type that CoreRapiAccessor.getRapi() returns; nothing calls it.
 */
package jp.co.pelvalix.egl.rapi;

public interface RapiAccessor {
}
