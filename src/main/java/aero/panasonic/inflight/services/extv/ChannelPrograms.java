/*
 * Pairs one channel with the programs it plays. Both are stored as given; the list is not copied.
 */
package aero.panasonic.inflight.services.extv;

import java.util.List;

/**
 * A channel with the programs it plays.
 */
public class ChannelPrograms {

	private final Channel channel;
	private final List<Program> programs;

	ChannelPrograms(Channel channel, List<Program> programs) {
		this.channel = channel;
		this.programs = programs;
	}

	public Channel getChannel() {
		return channel;
	}

	public List<Program> getPrograms() {
		return programs;
	}
}
