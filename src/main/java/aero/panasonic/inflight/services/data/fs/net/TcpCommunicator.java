/*
 * Runs a non-blocking NIO server, normally on its own thread, that takes the file server's event
 * stream over TCP and passes the bytes to an EventSource. It binds to the configured address, or
 * else the one Util.getIPAddress(true) returns, on the static port. It keeps one client at a time
 * and feeds each read of up to 2048 bytes to eventSource.feedBytes. Another thread calls stop(),
 * which clears running, closes the channels and wakes the selector. When the run ends, the
 * listener gets onTcpStop after the loop exits, or onTcpError after an IOException.
 */
package aero.panasonic.inflight.services.data.fs.net;

import aero.panasonic.inflight.services.data.fs.Util;
import aero.panasonic.inflight.services.data.fs.event.EventSource;
import aero.panasonic.inflight.services.utils.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

public class TcpCommunicator implements Runnable {
	
	private final static String TAG = "TcpCommunicator";
	private EventSource eventSource;
	private ServerSocketChannel serverChannel;
	private SocketChannel clientChannel;
	private TcpListener listener;
	private int emptyReadCount;
	/**
	 * Volatile because stop() writes it from another thread while run() polls it.
	 */
	private volatile boolean running;
	/**
	 * Volatile so stop() on another thread sees the selector run() opened and can wake it.
	 */
	private volatile Selector selector;
	/** Where the seat listens for the file server's events: the device's address unless set (a test sets a loopback address and a free port). */
	public static String address = null;
	public static int port = 52551;
	
	public TcpCommunicator(EventSource eventSource)
	{
		setEventSource(eventSource);
		emptyReadCount = 0;
		running = true;
		
	}
	public void setEventSource(EventSource eventSource)
	{
		this.eventSource = eventSource;
	}
	
	
	
	public void setTcpListener(TcpListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run() {
		try
		{

            // One buffer is reused for every read, so a read returns at most 2048 bytes; the rest
            // stay in the socket and make the key readable again on the next select.
            ByteBuffer mClientByteBuffer=ByteBuffer.allocate(2048);
            mClientByteBuffer.order(ByteOrder.BIG_ENDIAN);
            selector = Selector.open();
            InetSocketAddress localAddress = new InetSocketAddress(
            		InetAddress.getByName(address != null ? address : Util.getIPAddress(true)),
            		port);
            serverChannel = ServerSocketChannel.open();
            serverChannel.socket().bind(localAddress);
            // A channel must be non-blocking before it can be registered with a selector.
            serverChannel.configureBlocking(false);

            serverChannel.register(selector, SelectionKey.OP_ACCEPT);
            Log.v(TAG, "bind to "+localAddress);
            while (running) {
                // Blocks until a key is ready or stop() calls wakeup(); then the running check
                // ends the loop.
                selector.select();
                Iterator<SelectionKey> keyIterator = selector.selectedKeys().iterator(); 
                while (keyIterator.hasNext()) {
                	SelectionKey selectionKey = keyIterator.next();
                	// The selector never empties its selected-key set, so without this removal the
                	// same key would be handled again on the next pass.
                	keyIterator.remove();
                	SelectableChannel socketChannel = null;

                	if(!selectionKey.isValid())
                	{
                		Log.w(TAG, "not valid key, continue");
                		continue;
                	}
                	socketChannel = selectionKey.channel();
                	if(selectionKey.isAcceptable() && socketChannel == serverChannel)
                    {
                    	Log.v(TAG, "accept new tcp connection");
                    	// Only one client is served: a new connection closes the old one, which
                    	// also cancels its key.
                    	if( clientChannel != null )
                    	{
                    		 clientChannel.close();
                    		 Log.w(TAG, "close previous tcp connection");
                    	}
                        clientChannel = serverChannel.accept();
                        clientChannel.configureBlocking(false);
                        clientChannel.register(selector, SelectionKey.OP_READ);
                        Log.v(TAG, "accept a new connection from client: "+clientChannel);
                    }
                    
                    else if (selectionKey.isReadable() && clientChannel != null && socketChannel == clientChannel) {
                    	// clear() puts the position back at 0 so each read fills the buffer from
                    	// its start and ret bytes sit at offsets 0 to ret-1.
                    	mClientByteBuffer.clear();
						int ret = ((SocketChannel)selectionKey.channel()).read(mClientByteBuffer);
						Log.v(TAG, "tcp read "+ret);
						Log.v(TAG, new String(mClientByteBuffer.array()));
						// A read of 0, or -1 at end of stream, counts as empty. The counter is
						// post-incremented and starts at 0, so the 66th empty read since
						// construction closes the client.
						if( ret > 0 )
						{
							eventSource.feedBytes(mClientByteBuffer.array(), 0, ret);
						}
						// too many empty reads: drop the client connection
						else if( emptyReadCount++ > 64 )
						{
							Log.w(TAG, "close tcp connect");
							clientChannel.close();
							clientChannel =  null;
						}
						
                    }

                }
            }
            stop();
            if( listener != null ) {
            	listener.onTcpStop();
            }
		}
		catch (IOException e) {
			Log.exception(e);
			// On the error path stop() still closes both channels before the listener is told.
			stop();
            if( listener != null ) {
            	listener.onTcpError();
            }
		}
		
	}
	
	public void stop() 
	{
		running = false;
		try {
			if( clientChannel != null )
			{
				clientChannel.close();
				clientChannel = null;
			}
			if( serverChannel != null )
			{
				serverChannel.close();
				serverChannel = null;
			}
				
		} catch (IOException e) {
			// If a close fails, both references are dropped anyway so later code does not reuse
			// them.
			clientChannel =null;
			serverChannel = null;
			Log.exception(e);
			e.printStackTrace();
		}
		// woken after the closes, the select releases the closed channels' port
		Selector currentSelector = selector;
		if( currentSelector != null )
		{
			currentSelector.wakeup();
		}
	}

	
	/**
	 * Both callbacks run on the thread that ran run(), as its last act before returning.
	 */
	public interface TcpListener {
		public void onTcpStop();
		public void onTcpError();
		
	}
}
