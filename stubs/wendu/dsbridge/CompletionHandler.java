// Stand-in for DSBridge's CompletionHandler: how a native method that JavaScript called
// asynchronously hands its result back to the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
