/*
 * Receives the file server's event datagrams on a MulticastSocket bound to the static port,
 * joining the group only when the configured address is a multicast one. Each payload goes to
 * eventSource.feedBytesWithSequenceNumber. stop() clears running and closes the socket. A receive
 * blocked at that moment then throws, so a stop from another thread usually ends through the
 * IOException path and onUdpError.
 */
package aero.panasonic.inflight.services.data.fs.net;

import aero.panasonic.inflight.services.data.fs.event.EventSource;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class UdpCommunicator implements Runnable {

	private final static String TAG = "UdpCommunicator";
	private boolean running;
	private UdpListener listener;
	private EventSource eventSource;
	private MulticastSocket socket;
	/** The file server's event multicast group and port (a test points them at a loopback address and a free port). */
	public static String multicastGroup = "239.192.0.91";
	public static int port = 52550;


	public UdpCommunicator(Context context, EventSource eventSource) {
		setEventSource(eventSource);
		running = true;
		
	}

	public void setEventSource(EventSource eventSource)
	{
		this.eventSource = eventSource;
	}
	
	public void setUdpListener(UdpListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run() {
		Log.v(TAG, "run() start");
		try {
			socket = new MulticastSocket(port);
			InetAddress group = InetAddress.getByName(multicastGroup);
			// a unicast (loopback) address is listened on as it is; only a group is joined
			if (group.isMulticastAddress()) {
				socket.joinGroup(group);
			}
			// A datagram longer than the 2048-byte buffer is cut to its first 2048 bytes.
			byte[] buffer = new byte[2048];

			while( running == true ) {
				// A fresh packet each pass restores the full buffer length, which receive shrinks
				// to the size of the last datagram.
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				socket.receive(packet);

				if( eventSource != null ) {
					// The packet wraps the whole buffer, so the offset is 0 and the length is the
					// datagram's size.
					eventSource.feedBytesWithSequenceNumber(buffer, packet.getOffset(), packet.getLength());
				}
			}

			stop();
			if( listener != null ) {
				listener.onUdpStopped();
			}
		}
		catch (IOException e) {
			stop();
			Log.e(TAG, e.getLocalizedMessage());
			e.printStackTrace();
			if( listener != null ){
				listener.onUdpError();
			}
		}
		Log.v(TAG, "run() end");
	}
	
	public void stop()
	{
		 running = false;
		 if( socket != null ) {
			 socket.close();
		 }
	}


	public interface UdpListener {
		public void onUdpStopped();
		public void onUdpError();
	}


}
