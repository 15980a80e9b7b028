/*
 * An interface with no members; implementers need to provide nothing.
 */
package com.rallavia.mfsshby.module.tools;

public interface ToolsMarkerC {
}
