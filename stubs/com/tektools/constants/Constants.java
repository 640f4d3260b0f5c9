package com.tektools.constants;

/** Stand-in for the agent and server hosts' shared constants; the module uses none of them. */
public interface Constants {
}
