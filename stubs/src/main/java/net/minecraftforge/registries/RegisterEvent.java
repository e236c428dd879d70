// Stand-in for the host, Forge: posted on the mod bus when registration runs.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {}
